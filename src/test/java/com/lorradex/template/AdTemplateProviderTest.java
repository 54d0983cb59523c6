package com.lorradex.template;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class AdTemplateProviderTest {
    @Test
    public void getTemplateGivesEachKnownIdItsLayoutAndOthersTheDefault() {
        AdTemplateProvider provider = new AdTemplateProvider();
        for (int id : new int[] {2, 3, 5, 16}) {
            assertEquals(AdTemplateProvider.templates[0], provider.getTemplate(null, 0, id));
        }
        assertEquals(AdTemplateProvider.rowTemplates[1], provider.getTemplate(null, 0, 4));
        assertEquals(AdTemplateProvider.cardTemplates[0], provider.getTemplate(null, 0, 15));
        for (int id : new int[] {0, 1, 605, -1}) {
            assertEquals(AdTemplateProvider.rowTemplates[2], provider.getTemplate(null, 0, id));
        }
    }
}
