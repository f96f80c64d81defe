/*
 * Request data for updating user metadata: product, app version, terms version and email opt
 * value, built directly or through Builder. Builder setters return the builder for chaining, and
 * create builds a request from whatever was set, leaving unset values null.
 */
package com.samsung.concierge.models;

/**
 * Encapsulates a request to update the users meta data.
 */
public class ServiceMetaRequest {

    public String product;

    public String app_version;

    public String tc_version;

    public String email_opt;

    public ServiceMetaRequest(String product, String app_version, String tc_version, String email_opt) {
        this.product = product;
        this.app_version = app_version;
        this.tc_version = tc_version;
        this.email_opt = email_opt;
    }

    public static class Builder {

        private String product;

        private String appVersion;

        private String tcVersion;

        private String emailOpt;

        public Builder() {
        }

        public Builder setProduct(String p)      {
            this.product = p;
            return this;
        }

        public Builder setAppVersion(String av)  {
            this.appVersion = av;
            return this;
        }

        public Builder setTcVersion(String tcv)   {
            this.tcVersion = tcv;
            return this;
        }

        public Builder setEmailOpt(String eo)    {
            this.emailOpt = eo;
            return this;
        }

        /**
         * Each call builds a new request, so one builder can produce several requests.
         */
        public ServiceMetaRequest create()       {
            return new ServiceMetaRequest(product,appVersion,tcVersion,emailOpt);

        }
    }
}
