/*
 * Scope: marked bindings keep one instance per component with this scope.
 */
package com.samsung.concierge.di;

import java.lang.annotation.Retention;

import javax.inject.Scope;

import static java.lang.annotation.RetentionPolicy.RUNTIME;

@Scope
@Retention(RUNTIME)
public @interface DashScope {
}
