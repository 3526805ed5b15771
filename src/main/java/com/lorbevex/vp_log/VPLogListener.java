/*
 * Empty listener type that VPLogApi passes to its native setListener hook.
 */
package com.lorbevex.vp_log;

public interface VPLogListener {
}
