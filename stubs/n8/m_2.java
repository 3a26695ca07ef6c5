// Stand-in for FCM's subscribe-topic lambda (obfuscated n8.m_2(topic, 0)): ts -> ts.subscribeToTopic(topic).
package n8;

public final class m_2 implements f6.SuccessContinuation {
    private final String topic;

    /** kind 0 only names the lambda. */
    public m_2(String topic, int kind) {
        this.topic = topic;
    }

    @Override
    public f6.i_2 then(Object topicsSubscriber) {
        return ((a2.g_2) topicsSubscriber).subscribeToTopic(topic);
    }
}
