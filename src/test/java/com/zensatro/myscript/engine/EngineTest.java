/*
 * Asks the engine to be created from a short made-up certificate and expects
 * InvalidCertificateException to be thrown.
 */
package com.zensatro.myscript.engine;

import static org.junit.jupiter.api.Assertions.assertThrows;

import org.junit.jupiter.api.Test;

class EngineTest {

    @Test
    void createIsRefusedByTheEngineForAnyCertificate() {
        byte[] certificate = {1, 2, 3, 4};
        assertThrows(InvalidCertificateException.class, () -> Engine.create(new Version(4, 8, 0), certificate));
    }
}
