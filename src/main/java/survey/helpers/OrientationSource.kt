/*
 * Supplies the current survey orientation and an Observable of its changes.
 */
package survey.helpers

import survey.common.Observable
import survey.models.SurveyOrientation

interface OrientationSource {
    fun getOrientation(): SurveyOrientation
    fun getOrientationState(): Observable<SurveyOrientation>
}
