/*
 * Plain JUnit, without Robolectric: checks the about title and the start of its description, and
 * that the origin list opens with an empty entry and holds American and Native American.
 */
package com.misaza.a100000babynames.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.Arrays;
import java.util.List;

public class GeneralUtilityTest {

    @Test
    public void aboutTextAndOriginListAreThere() {
        assertEquals("About Baby Names", GeneralUtility.getAboutAppTitle(""));
        assertTrue(GeneralUtility.getAboutAppDescription("").startsWith("<p> Baby Names app"));
        List<String> origins = Arrays.asList(GeneralUtility.countryNames);
        assertEquals("", origins.get(0));
        assertTrue(origins.containsAll(Arrays.asList("American", "Native American")));
    }
}
