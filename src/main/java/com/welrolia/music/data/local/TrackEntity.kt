/*
 * Defines the Room row stored in the "tracks" table, with database indices on state and three
 * normalized name columns so that lookups filtering on those columns avoid full table scans.
 */
package com.welrolia.music.data.local

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * Locally stored track, keeping both the display values and their
 * normalized forms.
 */
@Entity(
    tableName = "tracks",
    indices = [
        Index("state"),
        Index("normArtist"),
        Index("normAlbumArtist"),
        Index("normAlbum")
    ]
)
data class TrackEntity(
    @PrimaryKey val id: Long,
    val title: String,
    val artist: String,
    val albumArtist: String,
    val album: String?,
    val year: Int?,
    val trackNo: Int?,
    val discNo: Int?,
    val genre: String?,
    val durationSec: Double,
    val isLossless: Boolean,
    val state: String,
    val addedAt: String?,
    val normTitle: String,
    val normArtist: String,
    val normAlbumArtist: String,
    val normAlbum: String,
    val origin: String? = null
)
