/*
 * An immutable snapshot of the sign-up form with value equality, so two states with the same
 * fields compare and hash alike. Changes go through copy, which builds a new state. copy takes
 * each field either from its arguments or from the old state, as a bit mask decides.
 */
package com.instabug.library;

import com.eltara.app.customer.registration.AccountType;

import org.threeten.bp.Instant;

import java.util.Objects;

/** The sign-up form as filled in so far (kept by {@link SignUpViewModel}, sent as a SignUpRequestApiObject). */
public final class SignUpState {
    public final String notes;
    public final String phoneNumber;
    public final String countryCode;
    public final AccountType userType;
    public final String name;
    public final String postalCode;
    public final String email;
    public final Instant createdAt;

    public SignUpState(String notes, String phoneNumber, String countryCode, AccountType userType, String name,
            String postalCode, String email, Instant createdAt) {
        this.notes = notes;
        this.phoneNumber = phoneNumber;
        this.countryCode = countryCode;
        this.userType = userType;
        this.name = name;
        this.postalCode = postalCode;
        this.email = email;
        this.createdAt = createdAt;
    }

    /** A copy with the given values; each set bit of keep (bit 0: notes ... bit 7: createdAt) keeps the old value instead. */
    public static SignUpState copy(SignUpState s, String notes, String phoneNumber, String countryCode, AccountType userType,
            String name, String postalCode, String email, Instant createdAt, int keep) {
        // Each bit picks one field, in parameter order. keep 129 (1 + 128) keeps notes and
        // createdAt from s and takes the other six from the arguments. keep 0 takes every
        // argument, and keep 255 returns an equal copy of s.
        return new SignUpState((keep & 1) != 0 ? s.notes : notes, (keep & 2) != 0 ? s.phoneNumber : phoneNumber,
                (keep & 4) != 0 ? s.countryCode : countryCode, (keep & 8) != 0 ? s.userType : userType,
                (keep & 16) != 0 ? s.name : name, (keep & 32) != 0 ? s.postalCode : postalCode,
                (keep & 64) != 0 ? s.email : email, (keep & 128) != 0 ? s.createdAt : createdAt);
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof SignUpState)) {
            return false;
        }
        SignUpState s = (SignUpState) o;
        // Null fields count as equal to null; userType is an enum, so == is enough.
        return Objects.equals(notes, s.notes) && Objects.equals(phoneNumber, s.phoneNumber)
                && Objects.equals(countryCode, s.countryCode) && userType == s.userType && Objects.equals(name, s.name)
                && Objects.equals(postalCode, s.postalCode) && Objects.equals(email, s.email)
                && Objects.equals(createdAt, s.createdAt);
    }

    @Override
    public int hashCode() {
        // Hashes the same eight fields that equals compares, so equal states get the same hash.
        return Objects.hash(notes, phoneNumber, countryCode, userType, name, postalCode, email, createdAt);
    }
}
