package com.vivo.unionsdk.open;

import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;

/** Stand-in for the vivo union SDK (account and pay), not its code: an order to pay, with the trans number it makes. */
public class VivoPayInfo {

    private final Map<String, String> fields;
    private final String transNo = UUID.randomUUID().toString().replace("-", "");

    private VivoPayInfo(Map<String, String> fields) {
        this.fields = fields;
    }

    public String getTransNo() {
        return transNo;
    }

    /** A field by its setter's name without "set", e.g. get("AppId"). */
    public String get(String field) {
        return fields.get(field);
    }

    @Override
    public String toString() {
        return "VivoPayInfo{transNo=" + transNo + ", " + fields + "}";
    }

    public static class Builder {

        private final Map<String, String> fields = new TreeMap<>();

        private Builder set(String field, String value) {
            fields.put(field, value);
            return this;
        }

        public Builder setAppId(String value) {
            return set("AppId", value);
        }

        public Builder setCpOrderNo(String value) {
            return set("CpOrderNo", value);
        }

        public Builder setExtInfo(String value) {
            return set("ExtInfo", value);
        }

        public Builder setNotifyUrl(String value) {
            return set("NotifyUrl", value);
        }

        public Builder setOrderAmount(String value) {
            return set("OrderAmount", value);
        }

        public Builder setProductDesc(String value) {
            return set("ProductDesc", value);
        }

        public Builder setProductName(String value) {
            return set("ProductName", value);
        }

        public Builder setBalance(String value) {
            return set("Balance", value);
        }

        public Builder setVipLevel(String value) {
            return set("VipLevel", value);
        }

        public Builder setRoleLevel(String value) {
            return set("RoleLevel", value);
        }

        public Builder setParty(String value) {
            return set("Party", value);
        }

        public Builder setRoleId(String value) {
            return set("RoleId", value);
        }

        public Builder setRoleName(String value) {
            return set("RoleName", value);
        }

        public Builder setServerName(String value) {
            return set("ServerName", value);
        }

        public Builder setVivoSignature(String value) {
            return set("VivoSignature", value);
        }

        public Builder setExtUid(String value) {
            return set("ExtUid", value);
        }

        public VivoPayInfo build() {
            return new VivoPayInfo(fields);
        }
    }
}
