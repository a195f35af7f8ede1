/*
 * Optional host details; machine type falls back to UNKNOWN when absent.
 */
package com.quarivan.android.protocol

data class HostInfo(
    val platform: String? = null,
    val model: String? = null,
    val machineType: HostMachineType = HostMachineType.UNKNOWN,
    val osVersion: String? = null
)
