/*
 * Zero-argument Kotlin function whose invoke() builds a new Md5Signer; Md5Signer passes INSTANCE
 * as the initializer of its lazy singleton.
 */
package com.calvira.salam.crypto;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class InstanceFactory extends Lambda<Md5Signer> implements Function0<Md5Signer> {
    public static final InstanceFactory INSTANCE = new InstanceFactory();

    InstanceFactory() {
        super(0);
    }

    @Override
    public final Md5Signer invoke() {
        return new Md5Signer(null);
    }
}
