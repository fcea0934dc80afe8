/*
 * Enumerates regions, pairing each short code with its ingest host name.
 */
package com.cytavel.octopus.android

public enum class Site(
    public val site: String,
    public val host: String
) {
    CN("cn", "ingest-cn.example"),
    SG("sg", "ingest-sg.example"),
    US("us", "ingest-us.example")
}
