/*
 * Server address with host, plain port, SSL flag and SSL port, along with a code and message.
 */
package com.melnoto.palmtourism.data.mode

data class ServerUrlMode(
    val code: Int,
    val message: String,
    val host: String,
    val port: Int,
    val ssl: Boolean,
    val sslPort: Int
)
