/*
 * Rebuilds an IdToken from a parcel written in the SafeParcelable layout, and allocates IdToken
 * arrays for bulk reads. Fields are read by tag until the object's end: tag 1 gives the account
 * type and tag 2 the token string.
 */
package app.auth;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.credentials.IdToken;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class IdTokenCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // k is the parcel offset where this object's data ends, so the loop reads only this
        // object's fields.
        int k = SafeParcelReader.validateObjectHeader(parcel);
        String toAccountType = null;
        String toIdToken = null;

        while (parcel.dataPosition() < k) {
            int currentField = SafeParcelReader.readHeader(parcel);

            switch (SafeParcelReader.getFieldId(currentField)) {
                case 1:
                    toAccountType = SafeParcelReader.createString(parcel, currentField);
                    break;
                case 2:
                    toIdToken = SafeParcelReader.createString(parcel, currentField);
                    break;
                default:
                    // Unrecognised tags are skipped by their stated size so later fields stay
                    // aligned.
                    SafeParcelReader.skipUnknownField(parcel, currentField);
            }
        }

        SafeParcelReader.ensureAtEnd(parcel, k);
        // A field missing from the parcel reaches the constructor as null.
        IdToken token = new IdToken(toAccountType, toIdToken);

        return token;
    }

    @Override
    public final Object[] newArray(int size) {
        return new IdToken[size];
    }
}
