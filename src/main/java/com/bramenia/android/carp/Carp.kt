/*
 * Collects log items and queues them until an asynchronous init has built the pipeline, then
 * stamps each with a sequence id and time and passes it to a CarpDispatcher. Every public call
 * launches on the shared Default-dispatcher scope and returns at once, so calls from different
 * threads may run in any order. init is serialized by the mutex and ignored once initialized, and
 * logs arriving before it finishes wait in pendingLogs.
 */
package com.bramenia.android.carp

import android.content.Context
import cb.Observable
import com.bramenia.android.carp.dispatcher.CarpDispatcher
import com.bramenia.android.carp.persist.CarpPersister
import com.bramenia.android.carp.upload.CarpUploader
import com.bramenia.android.carp.utils.Logger2
import com.bramenia.android.carp.utils.RequestCommonParams
import java.util.LinkedList
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import xa.DispatchTargetFactory

/**
 * Carp: 打点系统
 */
object Carp {
  val scope = CoroutineScope(Dispatchers.Default)

  // 保证初始化串行执行
  private val mutex = Mutex()

  // 初始化状态
  private val initialized: AtomicBoolean = AtomicBoolean(false)

  // 置位后不再分发日志
  val disposed: AtomicBoolean = AtomicBoolean(false)

  // 用于初始化前缓存日志，通过锁状态保证安全写入
  val pendingLogs = LinkedList<LogItem>()

  // 限制暂存日志的个数，过多直接丢弃
  val maxPendingLogs = carpConfig.maxPendingLogCount

  // 非空时按环境选择上报域名
  private var hosts: List<String> = emptyList()

  // 日志序号生成器
  private lateinit var seqIdGenerator: SeqIdGenerator

  // 统一时钟
  private lateinit var clock: Clock

  // 初始化完成后设置，dispose 后置空
  private var dispatcher: CarpDispatcher? = null

  /**
   * 初始化
   *
   * - 初始化打点分发器
   */
  @JvmStatic
  fun init(
    context: Context,
    clock: Clock,
    observable: Observable,
    isOnline: Boolean
  ) {
    scope.launch {
      mutex.lock()
      try {
        if (initialized.get()) {
          Logger2.log("Carp had already initialized!")
          return@launch
        } else {
          this@Carp.clock = clock
        }

        val target = DispatchTargetFactory.create(context, isOnline, carpConfig.targetConfig)
        val params = RequestCommonParams(observable, "2.0.0")
        // For example, with non-empty hosts and isOnline true the hosts become onlineHosts, and
        // offline they become ignoreHosts; an empty list uses the CarpHost defaults.
        val host = if (hosts.isNotEmpty()) {
          if (isOnline) {
            CarpHost(onlineHosts = hosts)
          } else {
            CarpHost(ignoreHosts = hosts)
          }
        } else {
          CarpHost()
        }
        val uploader = CarpUploader(host.createService(context, isOnline, params))
        val persister = CarpPersister(context, isOnline)
        // The target doubles as the id generator when it implements SeqIdGenerator; otherwise a
        // default one is used.
        val seqIdGenerator = target as? SeqIdGenerator ?: DefaultSeqIdGenerator()

        this@Carp.seqIdGenerator = seqIdGenerator
        dispatcher = CarpDispatcher(target, uploader, persister, observable, carpConfig)

        // Set last so that no log call that sees the flag reads clock, seqIdGenerator or
        // dispatcher before they are assigned.
        initialized.set(true)
      } finally {
        mutex.unlock()
      }
    }
  }

  /**
   * 打点
   */
  @JvmStatic
  fun log(log: LogItem) {
    scope.launch {
      // 初始化前则暂存数据
      if (!initialized.get()) {
        Carp.enqueueLog(log)
        return@launch
      } else {
        // The first log after init drains the queue before its own dispatch, keeping the queued
        // logs ahead of it.
        Carp.flushPendingLogs()
      }

      Carp.dispatchLog(log)
    }
  }

  /**
   * 分发日志
   */
  private fun dispatchLog(logItem: LogItem) {
    if (disposed.get())
      return
    val entry = logItem.toEntry(
      seqIdGenerator.next(),
      clock.now()
    )
    // A null dispatcher, as after dispose, drops the entry silently, but the sequence id above is
    // still consumed.
    dispatcher?.dispatch(entry)
  }

  // 打点系统自身错误的处理入口，当前为空实现
  fun reportError(throwable: Throwable) {
  }

  /**
   * 分发初始化前暂存的日志
   */
  private fun flushPendingLogs() {
    if (pendingLogs.isEmpty()) {
      return
    } else {
      synchronized(pendingLogs) {
        // push adds at the head, so the list is walked in reverse to dispatch oldest first.
        pendingLogs.toList().asReversed().forEach { dispatchLog(it) }
        pendingLogs.clear()
      }
    }
  }

  private fun enqueueLog(logItem: LogItem) {
    synchronized(pendingLogs) {
      // push adds at the head, so when the queue is full the oldest log is dropped from the
      // tail.
      while (pendingLogs.size >= maxPendingLogs) {
        val droppedItem = pendingLogs.removeLast()
        Logger2.log("Carp is not initialized yet! Drop log item. (url: ${droppedItem.url()}")
      }
      pendingLogs.push(logItem)
    }
  }

  fun dispose() = scope.launch {
    // Clearing the flag sends later log calls back to the pending queue instead of the released
    // dispatcher.
    initialized.set(false)

    dispatcher?.dispose()

    dispatcher = null
  }
}
