/*
 * Checks how BasePresenterImpl, over BaseModelImpl, routes each reply to the BaseView by its tag.
 * The view records each callback and its argument in calls, and every request is settled before
 * the next, so calls holds them in request order. The echo routes send back the page parameter,
 * the method or an uploaded file's text, and the server wraps that as data in a JSON reply. The
 * asserts show tag 200 reaching success, 201 refresh, 202 loadMore and 13 others, while a 404 or a
 * refused connection reaches failed.
 */
package com.xu.xbase.bases;

import android.app.Application;

import com.lanvalor.wuche_shipper.common.UrlContent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import stub.server.ShipperServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class BasePresenterImplTest {
    private final List<String> calls = new ArrayList<>();
    /**
     * Each callback adds one line made of its name and argument; others also carries the tag.
     */
    private final BaseView<String> view = new BaseView<String>() {
        public void success(String data) { calls.add("success " + data); }
        public void refresh(String data) { calls.add("refresh " + data); }
        public void loadMore(String data) { calls.add("loadMore " + data); }
        public void failed(String msg) { calls.add("failed " + msg); }
        public void others(String data, int tag) { calls.add("others" + tag + " " + data); }
    };

    @Test
    public void repliesGoByTagAndAFileIsUploaded() throws Exception {
        ShipperServer server = Net.server();
        // The three echo routes answer with the page parameter, with the method and page, and with
        // page plus the file part named file read as UTF-8.
        server.route("GET", "/echo", req -> ShipperServer.Reply.ok(req.param("page")));
        server.route("PUT", "/echo", req -> ShipperServer.Reply.ok(req.method + req.param("page")));
        server.route("POST", "/echo", req -> ShipperServer.Reply.ok(req.param("page")
                + new String(req.files.get("file").bytes, "UTF-8")));
        BasePresenterImpl presenter = new BasePresenterImpl(view, RuntimeEnvironment.getApplication(), new BaseModelImpl());
        String url = UrlContent.BASE_URL + "echo";
        Map<String, Object> params = new HashMap<>();
        // The same map is reused, so later requests send page 2 and, from the post on, the file
        // too.
        params.put("page", 1);
        presenter.getData(url, params, new HashMap<String, String>(), 200);
        Net.settle();
        params.put("page", 2);
        presenter.getData(url, params, new HashMap<String, String>(), 201);
        Net.settle();
        presenter.putData(url, params, new HashMap<String, String>(), 202);
        Net.settle();
        File file = File.createTempFile("upload", ".txt");
        Files.write(file.toPath(), "abc".getBytes("UTF-8"));
        // A File value in params is sent as a file part under its key, which the POST route reads
        // as req.files.get("file").
        params.put("file", file);
        presenter.postData(url, params, new HashMap<String, String>(), 13);
        Net.settle();
        // Sent with the same params, file included, to a method the server has no route for.
        presenter.deleteData(url, params, new HashMap<String, String>(), 10);
        Net.settle();

        // A full reply body: status 0, the message, and data "1" from page 1.
        assertEquals("success {\"status\":0,\"msg\":\"操作成功\",\"data\":\"1\"}", calls.get(0));
        assertTrue(calls.get(1), calls.get(1).startsWith("refresh ") && calls.get(1).contains("\"data\":\"2\""));
        assertTrue(calls.get(2), calls.get(2).startsWith("loadMore ") && calls.get(2).contains("\"data\":\"PUT2\""));
        assertTrue(calls.get(3), calls.get(3).startsWith("others13 ") && calls.get(3).contains("\"data\":\"2abc\""));
        // no DELETE route: the server's 404 is a failure
        assertEquals("failed 服务器错误：404", calls.get(4));
    }

    @Test
    public void aRefusedConnectionFails() throws Exception {
        // Port 0 and never started; stopping it before the request leaves nothing to answer at its
        // url.
        ShipperServer closed = new ShipperServer(0);
        String url = closed.url() + "echo";
        closed.stop();
        new BasePresenterImpl(view, RuntimeEnvironment.getApplication(), new BaseModelImpl())
                .getData(url, new HashMap<String, Object>(), new HashMap<String, String>(), 200);
        Net.settle();
        // Exactly one callback: failed, with nothing before it.
        assertEquals(1, calls.size());
        assertTrue(calls.get(0), calls.get(0).startsWith("failed 网络请求失败"));
    }
}
