/*
 * Serializable payload pairing a public key, named public_key in JSON, with a name; both are
 * required.
 */
package com.welrolia.music.data.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class OpsKeyRegisterIn(
    @SerialName("public_key") val publicKey: String,
    val name: String,
)
