/*
 * Lets any holder with one value per persona section be indexed by PersonaType.
 */
package com.lorvavio.android.vaib.http.model.createinfluencer

interface PersonasHolder<T> {
  val intro: T
  val unifiedPersonality: T
  val unifiedExampleDialogues: T

  /**
   * The when is exhaustive, so adding a PersonaType entry forces a new branch here.
   */
  operator fun get(personaType: PersonaType): T = when (personaType) {
    PersonaType.Intro -> intro

    PersonaType.UnifiedPersonality -> unifiedPersonality

    PersonaType.UnifiedExampleDialogues -> unifiedExampleDialogues
  }
}
