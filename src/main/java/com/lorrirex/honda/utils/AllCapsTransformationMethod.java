package com.lorrirex.honda.utils;

import android.text.method.ReplacementTransformationMethod;

/**
 * Shows the typed letters of an EditText in upper case (the plate number field) while the text
 * itself stays as typed; the caller upper-cases it when submitting.
 */
public class AllCapsTransformationMethod extends ReplacementTransformationMethod {
    private static final char[] LOWER = "abcdefghijklmnopqrstuvwxyz".toCharArray();
    private static final char[] UPPER = "ABCDEFGHIJKLMNOPQRSTUVWXYZ".toCharArray();

    @Override
    protected char[] getOriginal() {
        return LOWER;
    }

    @Override
    protected char[] getReplacement() {
        return UPPER;
    }
}
