/*
 * Maps wire strings to machine types with display labels; UNKNOWN has an empty label.
 */
package com.quarivan.android.protocol

/** 主机机型 */
enum class HostMachineType(val wireValue: String, val displayLabel: String) {
    LAPTOP("laptop", "笔记本"),
    DESKTOP("desktop", "台式机"),
    MINI("mini", "迷你主机"),
    ALL_IN_ONE("allInOne", "一体机"),
    VIRTUAL("virtual", "虚拟机"),
    UNKNOWN("unknown", "");

    companion object {
        /**
         * Matching is exact and case-sensitive, so "Laptop" or null yields UNKNOWN.
         */
        fun fromWire(raw: String?): HostMachineType = entries.firstOrNull { it.wireValue == raw } ?: UNKNOWN
    }
}
