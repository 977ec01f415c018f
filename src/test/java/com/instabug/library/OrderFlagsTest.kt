/*
 * Parses a region JSON with Gson into RegionApiObject and checks how OrderFlags maps it. A blank
 * dispatch phone becomes null, only active risk questions are kept, a pour method takes its key as
 * its id, and the default item unit is cubic yards.
 */
package com.instabug.library

import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class OrderFlagsTest {
    @Test
    fun regionFromApiDropsBlankIdsAndInactiveQuestionsAndFillsUnits() {
        val api = Gson().fromJson(
            """{"id":"r1","system_id":"s1","dispatch_phone_number":" ","enable_messaging":true,
              "risk_assessment_questions":[{"id":"q1","is_active":true},{"id":"q2","is_active":false}],
              "pour_methods":[{"key":"pump","name":"Pump","value":"p"}],"pour_elements":[]}""",
            RegionApiObject::class.java
        )
        val region = OrderFlags(api)
        // " " holds only whitespace, and it must map to null.
        assertNull(region.dispatchPhoneNumber)
        assertEquals(UnitOfMeasure.CUBIC_YARD, region.defaultProductItemUom)
        assertEquals(listOf("q1"), region.riskAssessmentQuestions.map { it.id })
        // The id comes from "key" ("pump"), not from "name" ("Pump") or "value" ("p").
        assertEquals("pump", region.pourMethods.single().id)
        assertEquals(true, region.isMessagingEnabled)
    }
}
