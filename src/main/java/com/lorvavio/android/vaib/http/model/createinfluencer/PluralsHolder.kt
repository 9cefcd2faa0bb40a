/*
 * Lets any holder with one value per plural attribute be indexed by PluralAttr.
 */
package com.lorvavio.android.vaib.http.model.createinfluencer

interface PluralsHolder<T> {
  val tagList: T
  val roleplayFirstMessages: T
  val roleplayScenarios: T

  /**
   * For example, holder[PluralAttr.Tags] returns tagList. Each branch matches by entry, so
   * property order does not matter.
   */
  operator fun get(pluralAttr: PluralAttr): T = when (pluralAttr) {
    PluralAttr.Tags -> tagList

    PluralAttr.RoleplayScenarios -> roleplayScenarios

    PluralAttr.RoleplayFirstMessages -> roleplayFirstMessages
  }
}
