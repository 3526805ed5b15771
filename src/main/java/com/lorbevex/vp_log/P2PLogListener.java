/*
 * Empty listener type that VPLogApi passes to its native setp2pListener hook.
 */
package com.lorbevex.vp_log;

public interface P2PLogListener {
}
