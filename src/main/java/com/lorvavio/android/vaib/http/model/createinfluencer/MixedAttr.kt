/*
 * Puts the PersonaType and PluralAttr enums behind one sealed interface, so both kinds of
 * attribute can share a list and expose a name resource and a required flag. The extension
 * functions at the bottom build each wrapper from its enum value.
 */
package com.lorvavio.android.vaib.http.model.createinfluencer

import androidx.annotation.StringRes

sealed interface MixedAttr {
  @get:StringRes
  val nameRes: Int
  val isRequired: Boolean

  /**
   * This uses the outer enum's full package name because the nested class shadows the simple name
   * PersonaType.
   */
  data class PersonaType(val raw: com.lorvavio.android.vaib.http.model.createinfluencer.PersonaType):
    MixedAttr {
    override val nameRes: Int get() = raw.nameRes
    override val isRequired: Boolean get() = raw.isRequired
    val personaType get() = raw
  }

  /**
   * Unlike the persona wrapper, this one also passes through the description resource.
   */
  data class PluralAttr(val raw: com.lorvavio.android.vaib.http.model.createinfluencer.PluralAttr):
    MixedAttr {
    @get:StringRes
    val descriptionRes: Int get() = raw.descriptionRes
    @get:StringRes
    override val nameRes: Int get() = raw.nameRes
    override val isRequired: Boolean get() = raw.isRequired
    val pluralAttr get() = raw
  }
}

fun com.lorvavio.android.vaib.http.model.createinfluencer.PersonaType.wrapPersonaType():
  MixedAttr.PersonaType = MixedAttr.PersonaType(this)
fun com.lorvavio.android.vaib.http.model.createinfluencer.PluralAttr.wrapPluralAttr():
  MixedAttr.PluralAttr = MixedAttr.PluralAttr(this)
