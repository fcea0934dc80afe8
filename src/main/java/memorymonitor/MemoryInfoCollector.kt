/*
 * Gathers memory figures from Debug, Runtime and ActivityManager into flat string maps and logs
 * them through a CLogger service. Each collect method returns a map whose keys carry a distinct
 * prefix. uploadMemoryInfo merges the four maps. If no CLogger is registered yet in
 * DPServiceProvider.extraServiceMap, it creates the mapped implementation by reflection, calls its
 * init(Context) and stores it. It then logs the merged map under "mem_monitor", and every
 * exception along this path is caught and only logged.
 */
package memorymonitor

import android.app.ActivityManager
import android.content.Context
import android.os.Debug
import android.util.Log
import app.service.DPServiceProvider
import com.vallenix.android.aries.dp.common.service.clog.CLogger
import com.vallenix.android.aries.dp.service.iinterface.IDPService
import com.vallenix.android.aries.dp.service.provider.runtime.DPServiceException
import java.lang.reflect.Method

/**
 * 内存信息收集器
 * 负责收集各类内存信息（Java、Native、系统等）
 */
class MemoryInfoCollector(context: Context) {

    private val activityManager: ActivityManager =
        context.applicationContext.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager

    /**
     * Both values are read once at construction, so every collectJavaMemory call reports the same
     * numbers.
     */
    private val memoryClass = activityManager.memoryClass       // dalvik heap per-app MB
    private val largeMemoryClass = activityManager.largeMemoryClass // dalvik heap with largeHeap=true

    fun collectAppMemory(scene: String) : Map<String, String>{
        // getMemoryInfo fills the struct in place; the PSS fields are in kilobytes.
        val memoryInfo = Debug.MemoryInfo()
        Debug.getMemoryInfo(memoryInfo)
        return mapOf(
            "app_total_pss" to memoryInfo.totalPss.toString(),
            "app_dalvik_pss" to memoryInfo.dalvikPss.toString(),
            "app_native_pss" to memoryInfo.nativePss.toString(),
            "app_other_pss" to memoryInfo.otherPss.toString(),
            "app_scene" to scene,
            "event_name" to "memory_monitor"
        )
    }

    /**
     * 收集Java内存信息
     */
    fun collectJavaMemory(): Map<String, String> {
        // Runtime values are in bytes. Used memory is the heap the VM has reserved minus its free
        // part: 64 MB total with 20 MB free gives 44 MB used.
        val totalMemory = Runtime.getRuntime().totalMemory()
        val freeMemory = Runtime.getRuntime().freeMemory()
        val usedMemory = totalMemory - freeMemory
        val maxMemory = Runtime.getRuntime().maxMemory()
        return mapOf(
            "java_mem_heap_size" to totalMemory.toString(),
            "java_mem_recycled" to freeMemory.toString(),
            "java_mem_used" to usedMemory.toString(),
            "java_mem_max" to maxMemory.toString(),
            "java_mem_class" to memoryClass.toString(),
            "java_mem_large_class" to largeMemoryClass.toString(),
        )
    }

    /**
     * 收集Native内存信息
     */
    fun collectNativeMemory(): Map<String, String> {
        // Also in bytes. The used figure is read directly as the allocated size rather than
        // computed by subtraction.
        val nativeHeapSize = Debug.getNativeHeapSize()
        val nativeHeapFreeSize = Debug.getNativeHeapFreeSize()
        val nativeHeapAllocatedSize = Debug.getNativeHeapAllocatedSize()

        return mapOf(
            "native_mem_heap_size" to nativeHeapSize.toString(),
            "native_mem_recycled" to nativeHeapFreeSize.toString(),
            "native_mem_used" to nativeHeapAllocatedSize.toString()
        )
    }

    /**
     * 收集系统内存信息
     */
    fun collectSystemMemory(): Map<String, String> {
        // 获取系统内存信息
        val systemMemoryInfo = ActivityManager.MemoryInfo()
        // Fills the struct in place; lowMemory is written as the string "true" or "false".
        activityManager.getMemoryInfo(systemMemoryInfo)
        return mapOf(
            "system_mem_total" to systemMemoryInfo.totalMem.toString(),
            "system_mem_avail" to systemMemoryInfo.availMem.toString(),
            "system_mem_low" to systemMemoryInfo.lowMemory.toString(),
            "system_mem_threshold" to systemMemoryInfo.threshold.toString()
        )
    }

    fun uploadMemoryInfo(scene: String) {
        try{
            val javamem = collectJavaMemory()
            val nativemem = collectNativeMemory()
            val sysmem = collectSystemMemory()
            val appmem = collectAppMemory(scene)
            // Map plus keeps the right-hand value on a key clash, but the key prefixes differ, so
            // no entry replaces another.
            val map = javamem + nativemem + sysmem + appmem
            val context = DPServiceProvider.application
            // 触发日志服务初始化
            val interfaceName = CLogger::class.java.canonicalName!!
            // The first lookup takes no lock. The null check is repeated inside synchronized so
            // that only the thread holding the map's lock creates and inits an instance.
            val service = DPServiceProvider.extraServiceMap[interfaceName] as IDPService?
            if (service == null) {
                synchronized(DPServiceProvider.extraServiceMap) {
                    if (DPServiceProvider.extraServiceMap[interfaceName] == null) {
                        //获取实现类
                        val implClassName = DPServiceProvider.interfaceToImplMap[interfaceName]
                        if (implClassName != null)  {
                            // Needs a public no-arg constructor and a public init(Context) method.
                            // Reflection failures fall to the outer catch.
                            val implClass = Class.forName(implClassName)
                            val instance = implClass.newInstance()
                            val method: Method = implClass.getMethod("init", Context::class.java)
                            // The instance is stored only after init returns. An init that throws
                            // leaves the map unchanged, and the next call tries again.
                            method.invoke(instance as IDPService, context.applicationContext)
                            DPServiceProvider.extraServiceMap[interfaceName] = instance
                        } else {
                            // 若实现类对象为空则抛出异常
                            throw DPServiceException("not found " + CLogger::class.java + " impl class is null")
                        }
                    }
                }
            }
            // The cast throws if the stored service is not a CLogger; that failure is caught below
            // like any other.
            val logger = DPServiceProvider.extraServiceMap[interfaceName] as CLogger
            logger.log(map, "mem_monitor")
        }catch (e:Exception){
            // Failures are only logged; the memory data is neither retried nor queued.
            Log.e("MemoryMonitorInfo", "uploadMemoryInfo", e)
        }
    }
}
