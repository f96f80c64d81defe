/*
 * Declares a per-activity Dagger component that takes the application component and ActivityModule
 * and injects LiveChatActivity's fields.
 */
package com.samsung.concierge.supports.livechat;

import com.samsung.concierge.di.ActivityModule;
import com.samsung.concierge.di.ApplicationComponent;
import com.samsung.concierge.di.PerActivity;

import dagger.Component;

@PerActivity
@Component(dependencies = {ApplicationComponent.class}, modules = {ActivityModule.class})
public interface LiveChatComponent {
    void inject(LiveChatActivity liveChatActivity);
}
