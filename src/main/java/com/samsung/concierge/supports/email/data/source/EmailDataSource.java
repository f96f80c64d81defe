package com.samsung.concierge.supports.email.data.source;

/**
 * Implemented by both EmailRemoteDataSource and EmailRepository, so the repository can hold the
 * remote source through this type.
 */
public interface EmailDataSource {
}
