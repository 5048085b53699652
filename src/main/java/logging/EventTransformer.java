package logging;

import com.google.gson.m_2;

/**
 * Maps one serialized event to another of the same type.
 */
public interface EventTransformer {
    m_2 transform(m_2 json);
}
