/*
 * Base type for pooled JDBC connections: subclasses must expose the underlying Connection, accept
 * a statement cache and close with a force flag, and may synchronize on the shared lock object.
 */
package com.mchange.v2.c3p0.impl;

import com.mchange.v1.util.ClosableResource;
import com.mchange.v2.c3p0.stmt.GooGooStatementCache;

import java.sql.Connection;
import java.sql.SQLException;

import javax.sql.PooledConnection;

abstract class AbstractC3P0PooledConnection implements ClosableResource, PooledConnection {
    final Object inInternalUseLock = new Object();

    abstract Connection getPhysicalConnection();

    abstract void initStatementCache(GooGooStatementCache gooGooStatementCache);

    abstract void closeMaybeCheckedOut(boolean forceIfCheckedOut) throws SQLException;

    AbstractC3P0PooledConnection() {
    }
}
