/*
 * Checks which layout getTemplate returns for each id by looking for a marker string that layout
 * contains. Ids 2, 3, 5 and 16 share one layout, ids 4 and 15 each have their own, and 0, 1, 605
 * and -1 all get the default. The first two arguments are null and 0 in every call.
 */
package com.lorradex.template;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class AdTemplateProviderTest {
    @Test
    public void getTemplateGivesEachKnownIdItsLayoutAndOthersTheDefault() {
        AdTemplateProvider provider = new AdTemplateProvider();
        for (int id : new int[] {2, 3, 5, 16}) {
            assertTrue(provider.getTemplate(null, 0, id).contains("id: \"source\""));
        }
        assertTrue(provider.getTemplate(null, 0, 4).contains("\"videoImageBudgetImage_6cf38b\""));
        assertTrue(provider.getTemplate(null, 0, 15).contains("\"privacy_policy\""));
        assertTrue("the info block hides for an empty developer name",
                provider.getTemplate(null, 0, 15).contains("tpl_info.dynamic_creative.developer_name==''"));
        for (int id : new int[] {0, 1, 605, -1}) {
            assertTrue(provider.getTemplate(null, 0, id).contains("\"virtualRowFlexLayout_c54c94\""));
        }
    }
}
