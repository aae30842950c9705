/*
 * Immutable set of the player's role details, fixed in the constructor and read through getters.
 * PayJobsTest shows each of them going into the pay info beside the order fields.
 */
package lib.core.libpayvivo;

/**
 * 角色信息，均参与签名
 */
public class RoleInfoBean {

    private final String balance;
    /**
     * PayJobsTest shows vip sent under the key VipLevel and level under RoleLevel. The other
     * fields keep their own names, such as Balance and Party.
     */
    private final String vip;
    private final String level;
    private final String party;
    private final String roleId;
    private final String roleName;
    private final String serverName;

    public RoleInfoBean(String balance, String vip, String level, String party, String roleId, String roleName, String serverName) {
        this.balance = balance;
        this.vip = vip;
        this.level = level;
        this.party = party;
        this.roleId = roleId;
        this.roleName = roleName;
        this.serverName = serverName;
    }

    public String getBalance() {
        return balance;
    }

    public String getVip() {
        return vip;
    }

    public String getLevel() {
        return level;
    }

    public String getParty() {
        return party;
    }

    public String getRoleId() {
        return roleId;
    }

    public String getRoleName() {
        return roleName;
    }

    public String getServerName() {
        return serverName;
    }
}
