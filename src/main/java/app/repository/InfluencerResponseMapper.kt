/*
 * Function value converting an InfluencersResponse through toInfluencer, whose result may be null.
 */
package app.repository

import com.lorvavio.android.vaib.http.model.Influencer
import com.lorvavio.android.vaib.http.model.InfluencersResponse

val InfluencerResponseMapper: (InfluencersResponse) -> Influencer? =
    { response -> response.toInfluencer() }
