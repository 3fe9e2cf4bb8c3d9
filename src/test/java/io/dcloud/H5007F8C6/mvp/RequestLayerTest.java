/*
 * Checks the login request path end to end. A LoginPresenter with an anonymous LoginView, or a
 * bare BaseModel with a callback, sends a real request, and whatever the view or callback receives
 * goes onto one shared blocking queue. Each test then waits up to ten seconds for one answer from
 * that queue and asserts on it. This lets the request finish on any thread without the test
 * polling views.
 */
package io.dcloud.H5007F8C6.mvp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.kear.mvp.base.BaseModel;
import com.kear.mvp.base.IDataRequestCallBack;
import com.kear.mvp.utils.ExtendMap;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import io.dcloud.H5007F8C6.Backend;
import io.dcloud.H5007F8C6.mvp.login.LoginPresenter;
import io.dcloud.H5007F8C6.mvp.login.LoginView;

/** The app's presenters through the real BaseModel against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class RequestLayerTest {

    /**
     * One user record loaded into Backend before each test; its entCode and password are the
     * credentials the login tests pass.
     */
    static final String USERS = "{\"users\":[{\"id\":\"u1\",\"userName\":\"qiye\",\"entCode\":\"E001\","
            + "\"mobile\":\"13800000001\",\"password\":\"123456\",\"realName\":\"张三\",\"entId\":\"e1\","
            + "\"entName\":\"示例企业\",\"accountType\":\"1\"}]}";

    /**
     * A capacity of 4 bounds what one test can collect, and add throws IllegalStateException once
     * the queue is full. Each test here produces a single answer, so it never fills.
     */
    private final BlockingQueue<Object> answers = new ArrayBlockingQueue<>(4);

    @Before
    public void setUp() {
        Backend.load(USERS);
    }

    private LoginPresenter loginPresenter() {
        LoginPresenter presenter = new LoginPresenter();
        presenter.attachView(new LoginView() {
            // Success and failure land in the same queue, and failures get a "fail:" prefix so a
            // test can tell them from the user map by type and text.
            public void loginSuccess(ExtendMap<String, Object> result) { answers.add(result); }
            public void loginFail(String msg) { answers.add("fail:" + msg); }
            public void showLoading(String msg) { }
            public void hideLoading() { }
            public void showError(String errorMsg) { }
        });
        return presenter;
    }

    private Object answer() throws InterruptedException {
        Object answer = answers.poll(10, TimeUnit.SECONDS);
        // poll returns null on timeout; this turns it into an assertion failure instead of letting
        // a null reach the caller's cast.
        if (answer == null) {
            throw new AssertionError("no answer");
        }
        return answer;
    }

    @Test
    public void loginWithTheRightPasswordGivesTheStoredUserAndAToken() throws Exception {
        loginPresenter().login("E001", "123456");
        @SuppressWarnings("unchecked")
        ExtendMap<String, Object> user = (ExtendMap<String, Object>) answer();
        assertEquals("张三", user.getString("realName"));
        assertEquals(1, user.getInt("accountType"));
        // Only the token's presence and a length above 8 are checked, not its exact value.
        assertTrue(user.getString("jwtToken").length() > 8);
        // The stored password must not come back in the user map.
        assertNull(user.get("password"));
    }

    @Test
    public void aWrongPasswordReachesLoginFailWithTheServersMessage() throws Exception {
        loginPresenter().login("E001", "wrong");
        String answer = (String) answer();
        // A length above 5 requires text after the five-character "fail:" prefix, so an empty
        // server message fails the test.
        assertTrue(answer, answer.startsWith("fail:") && answer.length() > 5);
    }

    @Test
    public void aTransportErrorReachesOnErrorReturnAsText() throws Exception {
        // Port 1 on the loopback address is expected to refuse the connection, so the callback's
        // error branch should receive text containing "Connect" and never the success branch.
        new BaseModel().submitDataRequst(0, "http://127.0.0.1:1/app_api/login", new HashMap<String, Object>(),
                null, new IDataRequestCallBack() {
                    public void OnSuccessReturn(Object obj) { answers.add("success"); }
                    public void OnErrorReturn(Object errorMsg) { answers.add(errorMsg); }
                });
        Object answer = answer();
        assertTrue(String.valueOf(answer), answer instanceof String && ((String) answer).contains("Connect"));
    }
}
