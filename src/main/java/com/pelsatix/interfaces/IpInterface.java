/*
 * Callback that delivers an IP address as a String to its implementer.
 */
package com.pelsatix.interfaces;

public interface IpInterface {
	void getIp(String ip);
}
