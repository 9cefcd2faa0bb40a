/*
 * Four unlock stages, stored by name and read back through a converter.
 */
package com.lorvavio.android.vaib.db.mediacollection

import database.EnumConverter

enum class UnlockState {
	LOCKED,

	UNLOCKABLE,

	UNLOCKING,

	UNLOCKED,
	;

	class UnlockStateParser : EnumConverter<UnlockState>() {
		/**
		 * valueOf throws IllegalArgumentException for any name other than the four constants.
		 */
		override fun fromName(name: String): UnlockState = UnlockState.valueOf(name)
	}
}
