/*
 * Dagger component for roadblock scope; it draws its bindings from `DataRepositoryComponent` and
 * injects `RoadblockActivity`.
 */
package com.samsung.concierge.roadblocks;

import com.samsung.concierge.di.DataRepositoryComponent;

import dagger.Component;

@RoadblockScope
@Component(dependencies = DataRepositoryComponent.class)
public interface RoadblockComponent {
  void inject(RoadblockActivity activity);
}
