// Stand-in for the publisher's game SDK (sign-in and billing service), which can't be had here: see README.
package com.teldetro.game.sdk;

import java.util.LinkedHashMap;
import java.util.Map;

public class NofPayParams {

	private final Map<String, Object> values = new LinkedHashMap<>();

	public void setBuyNum(int buyNum) { values.put("buyNum", buyNum); }

	public void setCoinNum(int coinNum) { values.put("coinNum", coinNum); }

	public void setExtension(String extension) { values.put("extension", extension); }

	public void setPrice(int price) { values.put("price", price); }

	public void setProductId(String productId) { values.put("productId", productId); }

	public void setProductName(String productName) { values.put("productName", productName); }

	public void setProductDesc(String productDesc) { values.put("productDesc", productDesc); }

	public void setRoleId(String roleId) { values.put("roleId", roleId); }

	public void setRoleLevel(int roleLevel) { values.put("roleLevel", roleLevel); }

	public void setRoleName(String roleName) { values.put("roleName", roleName); }

	public void setServerId(String serverId) { values.put("serverId", serverId); }

	public void setServerName(String serverName) { values.put("serverName", serverName); }

	public void setVip(String vip) { values.put("vip", vip); }

	@Override
	public String toString() {
		return "NofPayParams" + values;
	}
}
