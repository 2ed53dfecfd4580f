/*
 * Uploads stored event blocks one batch at a time through a Volley queue. send adds block ids to a
 * pending set; sendSidSet starts a request only while isSend is false, moving all pending ids into
 * blockIdSetSender, and sendSession reads their stored events and posts them as one body. On
 * success, on a 400, or when no events are stored, sendNext deletes the blocks from storage and
 * both sets, clears isSend and starts the next batch. A non-400 response leaves the blocks stored,
 * and a request with no response is retried after a delay.
 */
package com.obrinex.bemetrics;

import android.content.Context;
import android.util.Log;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;

class SessionSender {

    private static volatile SessionSender instance;

    /**
     * Double-checked lazy creation over a volatile field; the context is used only by the first
     * call.
     */
    public static SessionSender getInstance(Context context) {
        if (instance == null) {
            synchronized (SessionSender.class) {
                if (instance == null) {
                    instance = new SessionSender(context);
                }
            }
        }
        return instance;
    }

    // static constants
    final static int FAIL_SEND_RETRY = 60_000;
    final static String TAG = "bemetrics-session-s";

    private String deviceId;
    /**
     * Ids waiting to be sent; the set ignores ids already present and keeps their insertion order.
     */
    private Set<String> blockIdSet;

    /**
     * Ids in the batch being sent; after a non-400 failure it keeps them, so the next batch
     * includes them again.
     */
    private Set<String> blockIdSetSender;
    private RequestQueue requestQueue;
    /**
     * True from enqueue until a response is handled, and through the whole delayed retry, so calls
     * to send meanwhile only queue ids.
     */
    private boolean isSend;

    private SessionSender(Context context) {
        requestQueue = Volley.newRequestQueue(context);

        GeneralEventsParameters generalEventsParameters = GeneralEventsParameters.getInstance(context);
        deviceId = generalEventsParameters.getDeviceId();
        blockIdSet = new LinkedHashSet<>();
        blockIdSetSender = new LinkedHashSet<>();
    }

    /**
     * Ids added while a request is in flight wait here and go out in the batch sendNext starts.
     */
    public void send(List<String> sidsList) {
        blockIdSet.addAll(sidsList);
        sendSidSet();
    }

    /**
     * Clears the finished ids from storage and from both sets before trying again, so a batch is
     * not re-sent after it is done.
     */
    private void sendNext(List<String> list) {
        isSend = false;
        BeMetrics.eventsStorage.delete(list);
        blockIdSet.removeAll(list);
        blockIdSetSender.removeAll(list);
        sendSidSet();
    }

    private void sendSidSet() {
        if (!isSend && !blockIdSet.isEmpty()) {
            blockIdSetSender.addAll(blockIdSet);
            ArrayList<String> list = new ArrayList<>();
            list.addAll(blockIdSetSender);
            sendSession(list);
        }
    }

    private void sendSession(List<String> blocksId) {

        // With no stored events the batch is treated as finished and removed, which also moves on
        // to the next pending ids.
        List<String> list = BeMetrics.eventsStorage.read(blocksId);
        if (list.size() == 0) {
            Log.d(TAG, "no events to send for sid " + blocksId);
            sendNext(blocksId);

        } else {
            // The stored event strings are joined by Utils and wrapped in square brackets to form
            // the request body.
            String result = Utils.wrapSquareBrackets(Utils.createStringFromArray(list));
            sendSession(BeMetrics.getMainDomain(), blocksId, result);
        }
    }

    private void sendSession(final String url, final List<String> blocksId, final String eventsJsonArray) {
        Response.Listener<String> successListener = new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.i(TAG, "successfully sent " + blocksId);
                sendNext(blocksId);
            }
        };

        Response.ErrorListener errorListener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.w(TAG, "error while send " + blocksId + ". " + error.toString());
                NetworkResponse networkResponse = error.networkResponse;
                if (networkResponse != null) {
                    Log.w(TAG, "status code: " + networkResponse.statusCode);
                    // A 400 is treated as final and the blocks are deleted. With other status
                    // codes the blocks stay stored, and the next send tries them again.
                    if (networkResponse.statusCode == 400) {
                        sendNext(blocksId);
                    } else {
                        isSend = false;
                    }
                } else {
                    // With no response at all, the same body is resent after FAIL_SEND_RETRY (60
                    // s) to the other domain. Each failure switches between main and reserve, and
                    // isSend stays true meanwhile. The timer's thread ends after its one task.
                    final Timer timer = new Timer();
                    timer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            timer.cancel();
                            Log.w(TAG, "trying to access reserve domain: " +
                                    BeMetrics.getReserveDomain());
                            // пытаемся слать запросы на резервный домен
                            String domain = url.equals(BeMetrics.getReserveDomain()) ?
                                    BeMetrics.getMainDomain() : BeMetrics.getReserveDomain();
                            sendSession(domain, blocksId, eventsJsonArray);
                        }
                    }, FAIL_SEND_RETRY);
                }
            }
        };


        SessionStringRequest request =
                new SessionStringRequest(Request.Method.POST, url, successListener, errorListener);
        request.setBody(eventsJsonArray);
        Log.i(TAG, "send " + blocksId);
        // Set before the request is queued, so a send call arriving before the response cannot
        // start a second request.
        isSend = true;
        requestQueue.add(request);
    }
}
