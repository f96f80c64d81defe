/*
 * Mutable record of a redemption: id, code, ttl, barcode flag, URL parameters, a raw status string
 * and rid. getRedemptionStatus converts the raw status on demand through RedeemStatus.fromString,
 * and toString lists every field.
 */
package com.samsung.concierge.models;

public class Redemption {

    private long id;
    private String code;
    private long ttl;
    private boolean isbarcode;
    private String urlparams;
    /**
     * Holds the status exactly as it was set; getStatus returns it unchanged, while
     * getRedemptionStatus parses it.
     */
    private String status;
    private String rid;

    public long getId() {
        return id;
    }

    public String getCode() {
        return code;
    }

    public long getTtl() {
        return ttl;
    }

    public boolean isBarcode() {
        return isbarcode;
    }

    public String getUrlParams() {
        return urlparams;
    }

    public String getStatus() {
        return status;
    }

    public String getRid() {
        return rid;
    }

    /**
     * The status is parsed on every call and never cached, so a setStatus takes effect at once;
     * "redeemed" gives REDEEMED, while "Redeemed" or null gives INVALID.
     */
    public RedeemStatus getRedemptionStatus () { return RedeemStatus.fromString(status); }

    public void setId(long id) {
        this.id = id;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setTtl(long ttl) {
        this.ttl = ttl;
    }

    public void setBarcode(boolean isbarcode) {
        this.isbarcode = isbarcode;
    }

    public void setUrlParams(String urlparams) {
        this.urlparams = urlparams;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setRid(String rid) {
        this.rid = rid;
    }

    @Override
    public String toString() {
        return "Redemption{" +
                "id=" + id +
                ", code='" + code + '\'' +
                ", ttl=" + ttl +
                ", isbarcode=" + isbarcode +
                ", urlparams='" + urlparams + '\'' +
                ", status='" + status + '\'' +
                ", rid='" + rid + '\'' +
                '}';
    }
}
