/*
 * Shared setup for IM tests. Before each test it starts a MockWebServer whose dispatcher records
 * every request and answers from the answers map, points the app at that server, and logs IM in as
 * account m1 with cooperation id 1. It then waits until the login callback reports code 200.
 * Subclasses fill answers with a path fragment and a JSON body, read requests back with request,
 * and seed the database with chat. After each test the current session is cleared, IM logs out and
 * the server shuts down.
 */
package com.bravavel.module_imui

import com.bravavel.customer.TestEnv
import com.valdaren.im.NIMClient
import com.valdaren.im.db.DbManager
import com.valdaren.im.db.datatable.IMChat
import com.valdaren.im.db.datatable.IMChatExt
import com.valdaren.im.db.datatable.IMUser
import com.valdaren.im.engine.RequestCallbackWrapper
import com.valdaren.im.engine.serve.AuthService
import com.valdaren.im.engine.serve.MsgService
import com.valdaren.im.http.AccountAttach
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Before
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

/** Logs in to IM as merchant account "m1" against a MockWebServer answering by path part. */
abstract class ImTestBase {
    /**
     * Keyed by a fragment of the request path. The first entry whose key occurs in the path
     * answers, and ConcurrentHashMap has no fixed order, so two keys that both match one path have
     * no fixed winner.
     */
    val answers = ConcurrentHashMap<String, String>()
    private val requests = CopyOnWriteArrayList<RecordedRequest>()
    private val server = MockWebServer()

    @Before
    fun logIn() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                requests.add(request)
                val answer = answers.entries.firstOrNull { request.path!!.contains(it.key) }
                // Paths that match no key get a 200 answer with an empty data list.
                return MockResponse().setBody(answer?.value ?: """{"code":"200","data":[]}""")
            }
        }
        TestEnv.useLocal(server.url("/").toString())
        // Stays 0 until the login callback runs. waitFor idles the main looper between checks of
        // it.
        var code = 0
        NIMClient.getService(AuthService::class.java).login("t", AccountAttach(userAccount = "m1", cooperationId = 1),
                object : RequestCallbackWrapper<Boolean>() {
                    override fun onResult(c: Int, r: Boolean?, t: Throwable?) { code = c }
                })
        TestEnv.waitFor { code == 200 }
    }

    @After
    fun logOut() {
        NIMClient.getService(MsgService::class.java).currentSessionId = null
        NIMClient.getService(AuthService::class.java).logOut()
        server.shutdown()
    }

    /** Waits for a request whose path contains the text and takes it. */
    fun request(path: String): RecordedRequest {
        TestEnv.waitFor { requests.any { it.path!!.contains(path) } }
        // Of several matching requests, the earliest recorded one is taken. It is then removed, so
        // a second call for the same fragment waits for a new request.
        return requests.first { it.path!!.contains(path) }.also { requests.remove(it) }
    }

    /** Stores a chat of that session (with its peer, no avatar) and returns it. */
    fun chat(id: String, type: String, extJson: String?, unread: Int, time: Long, ext: IMChatExt.() -> Unit): IMChat {
        // The peer gets account u-<id> and name N<id>, and the chat gets session name S<id>. For
        // id c1 that gives account u-c1, shown as Nc1, in a session named Sc1.
        DbManager.get().userDbSession.insertOrReplace(IMUser(null, "u-$id", id, type, "N$id", null))
        return IMChat(null, id, type, "S$id", extJson, time, unread, time).also {
            // The ext block edits the chat's IMChatExt before the save, so whatever it sets is
            // stored with the chat.
            it.imChatExt.ext()
            DbManager.get().chatDbSession.saveChat(it)
        }
    }
}
