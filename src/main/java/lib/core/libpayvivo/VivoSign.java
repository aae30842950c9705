/*
 * Builds the signed VivoPayInfo that VivoPay sends to the SDK from an OrderBean and the login
 * openId. createPayInfo copies the same fourteen values that getSignature signs, so a field added
 * to one must also be added to the other.
 */
package lib.core.libpayvivo;

import com.vivo.unionsdk.open.VivoPayInfo;

import java.util.HashMap;

import zygame.utils.Utils;

/**
 * vivo签名辅助类
 */
public class VivoSign {

    public static String getSignature(OrderBean orderBean){
        // Holds fourteen entries: the app id, seven order fields and seven role fields. These,
        // with the app key from meta-data, are the input to the signature.
        HashMap<String, String> signParams = new HashMap<>(15);
        signParams.put("appId", Utils.getMetaDataKey("VIVO_APP_ID"));
        signParams.put("cpOrderNumber", orderBean.getCpOrderNumber());
        signParams.put("extInfo", orderBean.getExtInfo());
        signParams.put("notifyUrl", orderBean.getNotifyUrl());
        signParams.put("orderAmount", orderBean.getOrderAmount());
        signParams.put("productDesc", orderBean.getProductDesc());
        signParams.put("productName", orderBean.getProductName());
        signParams.put("balance", orderBean.getRoleInfoBean().getBalance());
        signParams.put("vip", orderBean.getRoleInfoBean().getVip());
        signParams.put("level", orderBean.getRoleInfoBean().getLevel());
        signParams.put("party", orderBean.getRoleInfoBean().getParty());
        signParams.put("roleId", orderBean.getRoleInfoBean().getRoleId());
        signParams.put("roleName", orderBean.getRoleInfoBean().getRoleName());
        signParams.put("serverName", orderBean.getRoleInfoBean().getServerName());
        // The app key is used only here for signing and is not set on the pay info.
        return VivoSignUtils.getVivoSign(signParams, Utils.getMetaDataKey("VIVO_APP_KEY"));
    }

    public static VivoPayInfo createPayInfo(String openId,OrderBean orderBean){
        // Each setter takes the value that has the same key in getSignature, so the signature and
        // the pay info carry the same data; the openId goes to extUid, which is not part of the
        // signed map.
        return new VivoPayInfo.Builder()
                .setAppId(Utils.getMetaDataKey("VIVO_APP_ID"))
                .setCpOrderNo(orderBean.getCpOrderNumber())
                .setExtInfo(orderBean.getExtInfo())
                .setNotifyUrl(orderBean.getNotifyUrl())
                .setOrderAmount(orderBean.getOrderAmount())
                .setProductDesc(orderBean.getProductDesc())
                .setProductName(orderBean.getProductName())
                .setBalance(orderBean.getRoleInfoBean().getBalance())
                .setVipLevel(orderBean.getRoleInfoBean().getVip())
                .setRoleLevel(orderBean.getRoleInfoBean().getLevel())
                .setParty(orderBean.getRoleInfoBean().getParty())
                .setRoleId(orderBean.getRoleInfoBean().getRoleId())
                .setRoleName(orderBean.getRoleInfoBean().getRoleName())
                .setServerName(orderBean.getRoleInfoBean().getServerName())
        .setVivoSignature(getSignature(orderBean))
        .setExtUid(openId)
        .build();
    }
}
