/*
 * Converts a popup quiz answer-sheet message between its protobuf form in WebRoomProto and a
 * mutable Kotlin object whose fields are all nullable, where null means the field is absent.
 * parseFrom decodes a stream into the proto and passes it to fromProto, which copies the present
 * fields into this object. serializeTo goes the other way, building the message through toProto
 * and writing it. Nested buttons and sheet elements are converted by their own classes' fromProto
 * and toProto methods, so both directions follow the same field mapping.
 */
package com.bramenia.android.tutor.box.proto.definition

import com.vallenix.tutor.live.jsinterface.proto.java.WebRoomProto
import com.bramenia.android.box.proto.base.IProtoData
import java.io.InputStream
import java.io.OutputStream

class WebPopupQuizAnswerSheet(
    var quizId: Int? = null,
    var currentQuestionId: Int? = null,
    var questionIds: List<Int>? = null,
    var layoutType: WebRoomProto.WPopupQuizAnswerSheet.LayoutType? = null,
    var show: Boolean? = null,
    var animated: Boolean? = null,
    var needLocalStore: Boolean? = null,
    var elements: List<QuizAnswerSheetElement>? = null,
    var title: String? = null,
    var leftButton: QuizButton? = null,
    var rightButton: QuizButton? = null,
    var errorMessage: String? = null,
    var retryCallback: String? = null
) : IProtoData {

    override val typeCode: Int = 526

    /**
     * Mutates and returns this instance rather than a new one, so a field missing from the proto
     * keeps whatever value it already held; called on a fresh instance, such fields stay null.
     */
    fun fromProto(proto: WebRoomProto.WPopupQuizAnswerSheet): WebPopupQuizAnswerSheet {
        if (proto.hasQuizId()) {
            quizId = proto.quizId
        }
        if (proto.hasCurrentQuestionId()) {
            currentQuestionId = proto.currentQuestionId
        }
        // Repeated fields have no presence flag, so an empty list in the proto leaves questionIds
        // null; passing emptyList() through toProto and back therefore yields null, not an empty
        // list.
        if (proto.questionIdsCount > 0) {
            questionIds = proto.questionIdsList.toList()
        }
        if (proto.hasLayoutType()) {
            layoutType = proto.layoutType
        }
        if (proto.hasShow()) {
            show = proto.show
        }
        if (proto.hasAnimated()) {
            animated = proto.animated
        }
        if (proto.hasNeedLocalStore()) {
            needLocalStore = proto.needLocalStore
        }
        if (proto.elementsCount > 0) {
            // Each element is converted into a fresh QuizAnswerSheetElement, and map keeps the
            // proto's order.
            elements = proto.elementsList.map { QuizAnswerSheetElement().fromProto(it) }
        }
        if (proto.hasTitle()) {
            title = proto.title
        }
        if (proto.hasLeftButton()) {
            leftButton = QuizButton().fromProto(proto.leftButton)
        }
        if (proto.hasRightButton()) {
            rightButton = QuizButton().fromProto(proto.rightButton)
        }
        if (proto.hasErrorMessage()) {
            errorMessage = proto.errorMessage
        }
        if (proto.hasRetryCallback()) {
            retryCallback = proto.retryCallback
        }
        return this
    }

    override fun parseFrom(input: InputStream): IProtoData {
        return fromProto(WebRoomProto.WPopupQuizAnswerSheet.parseFrom(input))
    }

    /**
     * Returns the message's serializedSize, the number of bytes writeTo emits with no length
     * prefix; for example, it is 0 when every field is null.
     */
    override fun serializeTo(output: OutputStream): Int {
        return toProto().apply {
            writeTo(output)
        }.serializedSize
    }

    /**
     * Only non-null fields are set on the builder, so null fields stay unset and their has-methods
     * on the built proto return false.
     */
    fun toProto(): WebRoomProto.WPopupQuizAnswerSheet {
        val builder = WebRoomProto.WPopupQuizAnswerSheet.newBuilder()
        quizId?.let {
            builder.quizId = it
        }
        currentQuestionId?.let {
            builder.currentQuestionId = it
        }
        questionIds?.let {
            builder.addAllQuestionIds(it)
        }
        layoutType?.let {
            builder.layoutType = it
        }
        show?.let {
            builder.show = it
        }
        animated?.let {
            builder.animated = it
        }
        needLocalStore?.let {
            builder.needLocalStore = it
        }
        elements?.let {
            builder.addAllElements(it.map(QuizAnswerSheetElement::toProto))
        }
        title?.let {
            builder.title = it
        }
        leftButton?.let {
            builder.leftButton = it.toProto()
        }
        rightButton?.let {
            builder.rightButton = it.toProto()
        }
        errorMessage?.let {
            builder.errorMessage = it
        }
        retryCallback?.let {
            builder.retryCallback = it
        }
        return builder.build()
    }
}
