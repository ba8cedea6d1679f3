// Stand-in for the union SDK host.
package com.zenrotor.huounion.sdk.domain.pojo;

/** The union user's token; the plug-in reads none of it. */
public class UserToken {
}
