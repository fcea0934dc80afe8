/*
 * Reads a version header from the stream, then parses a ProtoBuf PackageFragment from the
 * remaining bytes. The stream is closed afterward, and an incompatible version returns a null
 * fragment with that version.
 */
package app.metadata2

import java.io.InputStream
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf
import kotlin.reflect.jvm.internal.impl.protobuf.ExtensionRegistryLite

fun InputStream.readPackageFragment(): Pair<ProtoBuf.PackageFragment?, BinaryVersion> =
    use { stream ->
        val version = BinaryVersion.read(stream)
        if (!version.isCompatible()) return@use null to version

        // 解析PackageFragment元数据
        val registry = ExtensionRegistryLite.newInstance()
        // Extensions are registered before parsing so extension fields are recognised.
        ExtensionRegistrar.registerExtensions(registry)

        ProtoBuf.PackageFragment.parseFrom(stream, registry) to version

    }
