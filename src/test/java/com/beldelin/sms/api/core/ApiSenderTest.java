/*
 * Runs the sender calls against an in-memory gateway started fresh before each test and stopped
 * after it, so each test begins with a balance of 100 and empty queues. Reading reports or replies
 * drains them.
 */
package com.beldelin.sms.api.core;

import com.beldelin.sms.api.bean.*;
import com.beldelin.sms.api.http.HttpClientUtil;
import com.sun.net.httpserver.HttpServer;
import gateway.SmsGateway;
import org.junit.*;

import java.util.*;

import static org.junit.Assert.*;

public class ApiSenderTest {

    private HttpServer server;
    private String url;

    @Before
    public void start() throws Exception {
        // Port 0 lets the system pick a free port, read back below.
        server = new SmsGateway("demo", "secret", 100).start(0);
        url = "http://localhost:" + server.getAddress().getPort() + "/";
    }

    @After
    public void stop() {
        server.stop(0);
    }

    private List<ReportRes.Report> report() {
        return ApiSender.report(url + "report", "demo", "secret").getList();
    }

    @Test
    public void send() {
        assertEquals(0, ApiSender.send(url + "send", "demo", "secret", "13800000001,2", "hi", "01", "b1").getStatus());
        // Two numbers were sent at one unit each: 100 − 2 = 98.
        assertEquals(98, ApiSender.balance(url + "balance", "demo", "secret").getBalance());
        ReportRes.Report report = report().get(1);
        assertEquals("2 b1", report.getMobile() + " " + report.getBatchno());
        assertNotNull(report.getTime());
        // The first report() call cleared the queue, so nothing remains.
        assertTrue(report().isEmpty());
    }

    @Test
    public void sendGroup() {
        List<MobileAndContent> list = Arrays.asList(new MobileAndContent("13800000001", "a"), new MobileAndContent("1", "b"));
        assertEquals(0, ApiSender.sendGroup(url + "sendGroup", "demo", "secret", list, "01", "b2").getStatus());
        List<ReportRes.Report> reports = report();
        // The 11-digit number gets 0; "1" is not 11 digits, so it gets 1.
        assertEquals(0, reports.get(0).getStatus());
        assertEquals(1, reports.get(1).getStatus());
    }

    @Test
    public void deliver() {
        // Posts a phone reply directly, with no credentials needed on this path; the quote and
        // non-ASCII character check escaping and UTF-8 both ways.
        HttpClientUtil.doPost(url + "reply", Collections.singletonMap("content", "收\"ok\""), "utf-8");
        DeliverRes.Deliver deliver = ApiSender.deliver(url + "deliver", "demo", "secret").getList().get(0);
        assertEquals("收\"ok\"", deliver.getContent());
        assertNotNull(deliver.getTime());
    }

    @Test
    public void balance() {
        assertEquals(100, ApiSender.balance(url + "balance", "demo", "secret").getBalance());
    }

    @Test
    public void errors() {
        // A wrong password fails the gateway's MD5 check, so it answers status 1.
        assertEquals(1, ApiSender.balance(url + "balance", "demo", "wrong").getStatus());
        assertNull(ApiSender.balance("http://localhost:1/", "demo", "secret"));
        assertNull(JsonUtil.fromJson("", DownRes.class));
        assertEquals("20261216153005", DateUtils.dateToString(new GregorianCalendar(2026, 11, 16, 15, 30, 5).getTime()));
    }
}
