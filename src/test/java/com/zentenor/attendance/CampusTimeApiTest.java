/*
 * Checks campus slot and threshold storage through the API. A save replaces every slot of the
 * named campus while other campuses keep theirs. The thresholds land in late_clock and read back
 * through /late/queryLateClock, and a save without thresholds fails and leaves the stored slots. A
 * second test pins the codes the exception handler returns for a missing parameter, an unreadable
 * body, a POST to a read endpoint and an unknown campus.
 */
package com.zentenor.attendance;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.InstanceOfAssertFactories.MAP;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.MediaType;

class CampusTimeApiTest extends ApiTestBase {

    @Test
    void savedSlotsReplaceTheCampusOnesAndThresholdsAreKept() {
        assertThat(configure(HJH)).containsEntry("success", true).containsEntry("code", "200");
        configure(MXH);
        // The replacement is one slot with two names joined by 、 and count 1, plus new thresholds
        // of 10 and 3.
        Map<String, Object> saved = postJson("/campus/saveOrUpdateCampusTime", Map.of(
                "campusTimeList", List.of(slot(HJH, "上午、下午", "07:00", "18:00")),
                "lateClock", Map.of("campus", HJH, "lateOfWork", "10", "leaveEarlyOfWork", "3")));
        assertThat(saved).containsEntry("success", true);

        List<?> slots = (List<?>) get("/campus/queryCampusTime?campus={c}", HJH).get("data");
        assertThat(slots).singleElement().asInstanceOf(MAP)
                .containsEntry("clockName", "上午、下午").containsEntry("startTime", "07:00").containsEntry("count", 1);
        assertThat((List<?>) get("/campus/queryCampusTime?campus={c}", MXH).get("data")).hasSize(2);
        // late_of_work is read straight from the table to confirm the new threshold was stored as
        // text.
        assertThat(jdbc.queryForList("SELECT late_of_work FROM late_clock WHERE campus = ?", String.class, HJH))
                .contains("10");

        @SuppressWarnings("unchecked")
        Map<String, Object> late = (Map<String, Object>) get("/late/queryLateClock?campus={c}", MXH).get("data");
        // The other campus still holds the thresholds that configure saved.
        assertThat(late).containsEntry("campus", MXH).containsEntry("lateOfWork", "5").containsEntry("leaveEarlyOfWork", "5");

        // A save whose thresholds fail keeps the stored slots.
        assertThat(postJson("/campus/saveOrUpdateCampusTime", Map.of("campusTimeList", List.of(slot(MXH, "全天", "06:00", "23:00")))))
                .containsEntry("success", false);
        // The two slots from configure remain after the failed save.
        assertThat((List<?>) get("/campus/queryCampusTime?campus={c}", MXH).get("data")).hasSize(2);
    }

    @Test
    void errorAnswersOfTheHandler() {
        // Omitting the campus parameter gives 10007 with success false.
        assertThat(get("/campus/queryCampusTime")).containsEntry("code", "10007").containsEntry("success", false);

        HttpHeaders headers = new HttpHeaders();
        headers.setContentType(MediaType.APPLICATION_JSON);
        // A truncated JSON body is rejected with 10002 and the message body为空.
        assertThat(postJson("/campus/saveOrUpdateCampusTime", new HttpEntity<>("{\"campusTimeList\":", headers)))
                .containsEntry("code", "10002").containsEntry("msg", "body为空");

        assertThat(postJson("/late/queryLateClock", Map.of())).containsEntry("code", "10003");

        // An unknown campus fails on both query endpoints with 10005, and the message names the
        // campus.
        assertThat(get("/campus/queryCampusTime?campus={c}", "南湖")).containsEntry("code", "10005").containsEntry("msg", "南湖不存在");
        assertThat(get("/late/queryLateClock?campus={c}", "南湖")).containsEntry("code", "10005").containsEntry("msg", "南湖不存在");
    }
}
