package com.pelsatix;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Sign-in, sign-up, OTP, password and logout jobs, from the launcher against the backend.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    @Test
    public void verifiedUserSignsInToDashboard() {
        String email = "si" + System.nanoTime() + "@example.com";
        Backend.user(email, Backend.phone(), "secret12");
        Phone phone = new Phone().signIn(email, "secret12");
        assertEquals("Dashboard", phone.screen.getClass().getSimpleName());
        System.out.println("TEXTS " + phone.idle(3000).texts());
    }
}
