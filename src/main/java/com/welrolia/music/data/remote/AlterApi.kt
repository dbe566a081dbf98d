/*
 * Declares the server's HTTP API as suspend Retrofit methods for auth, library sync, follows,
 * catalog search and requests, playlists, quarantine, device enrollment, preferences, ops jobs and
 * notifications. Each annotation gives the verb and a path relative to the base URL of the
 * Retrofit instance that builds the implementation. @Path arguments fill the braced segments, and
 * @Query arguments are appended to the URL. Bodies and results are the DTO classes, so JSON
 * mapping depends on the converter registered on that instance. The interface holds no state, and
 * each call stands alone.
 */
package com.welrolia.music.data.remote

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface AlterApi {
    @POST("auth/verify")
    suspend fun verify(): UserDto

    @GET("library/tracks")
    suspend fun tracks(): List<TrackDto>

    /**
     * A null updatedSince leaves the parameter out, since Retrofit skips null query values, so
     * library() requests plain library; any other value is sent exactly as the caller formatted
     * it.
     */
    @GET("library")
    suspend fun library(@Query("updated_since") updatedSince: String? = null): List<TrackDto>

    /**
     * The id fills {id}: rate(42, body) posts the JSON body to track/42/rate and returns the
     * updated TrackDto.
     */
    @POST("track/{id}/rate")
    suspend fun rate(@Path("id") id: Long, @Body body: RateRequest): TrackDto

    /**
     * Following is a PUT with the whole FollowDto and no id in the path, while unfollow below
     * removes one follow by id.
     */
    @PUT("follows")
    suspend fun follow(@Body body: FollowDto): FollowDto

    @GET("follows")
    suspend fun follows(): List<FollowDto>

    /**
     * Methods declared without a return type discard the response body; for suspend Retrofit
     * methods a non-2xx status is thrown as an HttpException instead.
     */
    @DELETE("follows/{id}")
    suspend fun unfollow(@Path("id") id: Long)

    @GET("catalog/requests")
    suspend fun catalogRequests(): List<AcquisitionRequestDto>

    @DELETE("catalog/requests/{id}")
    suspend fun cancelRequest(@Path("id") requestId: Long)

    @POST("notifications/{id}/read")
    suspend fun markNotificationRead(@Path("id") id: Long)

    @POST("notifications/read-all")
    suspend fun markAllNotificationsRead()

    @GET("playlists")
    suspend fun playlists(): List<PlaylistDto>

    @GET("playlists/recent")
    suspend fun recentPlaylists(): List<PlaylistDto>

    @POST("playlists")
    suspend fun createPlaylist(@Body body: CreatePlaylistRequest): PlaylistDto

    @DELETE("playlists/{id}")
    suspend fun deletePlaylist(@Path("id") id: Long)

    @GET("playlists/{id}")
    suspend fun playlistTracks(@Path("id") id: Long): List<PlaylistTrackDto>

    @POST("playlists/{id}/tracks")
    suspend fun addToPlaylist(@Path("id") id: Long, @Body body: AddTracksRequest): List<PlaylistTrackDto>

    @DELETE("playlists/{playlistId}/tracks/{trackId}")
    suspend fun removeFromPlaylist(@Path("playlistId") playlistId: Long, @Path("trackId") trackId: Long)

    @GET("discovery/current")
    suspend fun discoveryCurrent(): DiscoveryCurrentDto

    @GET("catalog/search")
    suspend fun catalogSearch(@Query("q") q: String): CatalogDto

    /**
     * Needs the id in the path and name as a query value, so catalogArtist(7, "x") requests
     * catalog/artist/7?name=x, with the name URL-encoded.
     */
    @GET("catalog/artist/{id}")
    suspend fun catalogArtist(@Path("id") id: Long, @Query("name") name: String): List<CatalogAlbumDto>

    @GET("catalog/album/{id}")
    suspend fun catalogAlbum(@Path("id") id: Long): List<CatalogTrackDto>

    @POST("catalog/get")
    suspend fun catalogGet(@Body body: GetRequestBody): AcquisitionRequestDto

    @POST("play-events")
    suspend fun playEvents(@Body events: PlayEventBatch): PlayEventResult

    @GET("quarantine")
    suspend fun quarantine(): QuarantineDto

    @POST("quarantine/keep-reason")
    suspend fun keepQuarantineReason(@Body body: RemoveReasonDto): Map<String, Int>

    @POST("quarantine/remove-reason")
    suspend fun removeQuarantineReason(@Body body: RemoveReasonDto): Map<String, Int>

    @POST("quarantine/{id}/keep")
    suspend fun keepQuarantined(@Path("id") id: Long)

    @POST("quarantine/{id}/remove")
    suspend fun removeQuarantined(@Path("id") id: Long)

    @POST("device-requests")
    suspend fun requestDevice(@Body body: DeviceRequestIn): DeviceRequestOut

    @POST("device-requests/{id}/status")
    suspend fun requestStatus(
        @Path("id") id: Long,
        @Body body: RequestStatusIn,
    ): RequestStatusOut

    // Admin — device request approval.
    @GET("admin/device-requests")
    suspend fun pendingRequests(): List<PendingRequestDto>

    @POST("admin/device-requests/{id}/approve")
    suspend fun approveRequest(@Path("id") id: Long)

    @POST("admin/device-requests/{id}/deny")
    suspend fun denyRequest(@Path("id") id: Long)

    // Admin — enrollment windows.
    @GET("admin/enrollment")
    suspend fun enrollmentWindows(): List<EnrollmentWindowDto>

    @POST("admin/enrollment")
    suspend fun openEnrollment(@Body body: OpenWindowIn): EnrollmentWindowDto

    @DELETE("admin/enrollment/{id}")
    suspend fun closeEnrollment(@Path("id") id: Long)

    // Multi-library: list the available libraries and choose one by owner id.
    @GET("me/libraries")
    suspend fun libraries(): List<LibraryChoiceDto>

    /**
     * Choosing a library posts only the owner id in the path and returns the full choice list
     * rather than a single entry.
     */
    @POST("me/library/{ownerId}")
    suspend fun chooseLibrary(@Path("ownerId") ownerId: Long): List<LibraryChoiceDto>

    // Preferences
    @GET("me/preferences")
    suspend fun preferences(): PreferencesDto

    @PUT("me/preferences")
    suspend fun setPreferences(@Body body: PreferencesDto): PreferencesDto

    // Artwork key
    @GET("artwork-key")
    suspend fun artworkKey(): ArtworkKeyDto

    // Push configuration
    @GET("push/config")
    suspend fun pushConfig(): PushConfigDto

    // App updates
    @GET("app/version")
    suspend fun appVersion(): AppVersionDto

    // Ops: keys, chat jobs and polling of job state.
    @GET("ops/ping")
    suspend fun opsPing()

    @GET("ops/keys")
    suspend fun opsKeys(): List<OpsKeyDto>

    /**
     * The public key goes in the query string, so Retrofit URL-encodes characters such as + or /
     * in it.
     */
    @GET("ops/keys/status")
    suspend fun opsKeyStatus(@Query("public_key") publicKey: String): OpsKeyDto

    @POST("ops/keys")
    suspend fun opsRegisterKey(@Body body: OpsKeyRegisterIn): OpsKeyDto

    @POST("ops/keys/{id}/approve")
    suspend fun opsApproveKey(@Path("id") id: Long): OpsKeyDto

    @POST("ops/chat")
    suspend fun opsChat(@Body body: OpsChatIn): OpsJobDto

    /**
     * Takes a String id, unlike the Long ids elsewhere; repeated calls are how job state is polled
     * after opsChat.
     */
    @GET("ops/jobs/{id}")
    suspend fun opsJob(@Path("id") id: String): OpsJobDto

    // Recently played tracks.
    @GET("play-events/recent")
    suspend fun recentPlays(@Query("limit") limit: Int = 40): List<RecentPlayDto>

    // Notifications feed.
    @GET("notifications")
    suspend fun notifications(): NotificationsDto
}
