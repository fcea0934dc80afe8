package app.metadata

/**
 * Only interface members that are LogInterceptor are checked; everything else returns false.
 */
fun CallableMember.isOverridingObjectMethod(): Boolean =
    if (containingClass.isInterface && this is LogInterceptor) isObjectMethodSignature() else false

/**
 * Checks whether the member matches the signature of `equals`, `toString` or `hashCode`.
 */
fun LogInterceptor.isObjectMethodSignature(): Boolean {
    val signature = name.b()
    // equals qualifies by its parameter type; hashCode and toString only with no parameters.
    return when (signature) {
        "equals" -> hasObjectTypeParameter()
        "hashCode", "toString" -> valueParameters.isEmpty()
        else -> false
    }
}

/**
 * Checks whether the first value parameter is of type `java.lang.Object`.
 */
fun LogInterceptor.hasObjectTypeParameter(): Boolean {
    // Only the first parameter is checked; no parameters means false.
    val actualType = valueParameters.firstOrNull()?.type ?: return false
    val type = actualType as? ClassifierType ?: return false
    val classifier = type.classifier
    return classifier is LogEntry && classifier.fqName?.b() == "java.lang.Object"
}
