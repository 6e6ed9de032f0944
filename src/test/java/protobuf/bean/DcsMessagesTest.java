/*
 * Serializes a protobuf DcsEvent and a DcsDirective to bytes and parses each back, checking that
 * message equality, a repeated client-context entry and the oneof payload case all survive the
 * round trip.
 */
package protobuf.bean;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class DcsMessagesTest {
    @Test
    public void eventAndDirectiveRoundTripThroughTheWireFormat() throws Exception {
        DcsEventOuterClass.DcsEvent event = DcsEventOuterClass.DcsEvent.newBuilder()
                .setMessageId("m-1")
                .setDialogRequestId("d-1")
                .addClientContexts(DcsClientContextOuterClass.DcsClientContext.newBuilder()
                        .setNamespace("ai.dueros.device_interface.speaker_controller")
                        .setName("VolumeState")
                        .setPayload("{\"volume\":30}"))
                .setSystemExceptionEncountered(System.System__ExceptionEncountered.newBuilder()
                        .setErrorType("UNSUPPORTED_OPERATION"))
                .build();
        DcsEventOuterClass.DcsEvent readEvent = DcsEventOuterClass.DcsEvent.parseFrom(event.toByteArray());
        // Generated messages compare by field values, so equality shows that every set field came
        // through the round trip.
        assertEquals(event, readEvent);
        assertEquals("VolumeState", readEvent.getClientContexts(0).getName());
        assertEquals(DcsEventOuterClass.DcsEvent.PayloadCase.SYSTEM__EXCEPTIONENCOUNTERED, readEvent.getPayloadCase());

        DcsDirectiveOuterClass.DcsDirective directive = DcsDirectiveOuterClass.DcsDirective.newBuilder()
                .setMessageId("m-2")
                .setSystemSetEndpoint(System.System__SetEndpoint.newBuilder().setEndpoint("https://127.0.0.1:8443"))
                .build();
        DcsDirectiveOuterClass.DcsDirective readDirective = DcsDirectiveOuterClass.DcsDirective.parseFrom(directive.toByteArray());
        assertEquals("https://127.0.0.1:8443", readDirective.getSystemSetEndpoint().getEndpoint());
        assertEquals(DcsDirectiveOuterClass.DcsDirective.PayloadCase.SYSTEM__SETENDPOINT, readDirective.getPayloadCase());
    }
}
