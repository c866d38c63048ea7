package app.pipeline;

import app.billing.ErrorFallbackMapper;
import app.contract2.FallbackResultMapper;
import dataaccess.ResultCollector;
import session.ErrorMapper;
import reactive.ChannelSwitchObservable;
import reactive.MappedStream;
import reactive.SourceSingle;
import reactive.StreamResult;

public final class DataStreamFactory {
    public final StreamDependencies dependencies;

    public DataStreamFactory(StreamDependencies dependencies) {
        this.dependencies = dependencies;
    }

    // Maps the user data through the fallback mappers and runs it on the I/O scheduler.
    public final MappedStream createChain() {
        // Each stage below wraps the one before it, so the order of these steps sets the order of
        // the mappers. ErrorFallbackMapper is innermost and ResultCollector is outermost.
        StreamDependencies deps = this.dependencies;
        SourceSingle source = deps.dataSource.fetchUserData();
        MappedStream stream = new MappedStream<>(source, new ErrorFallbackMapper(7));

        // Scheduling is attached to the chain built so far. The three mappers added after it wrap
        // the scheduled chain.
        StreamResult chain = new ChannelSwitchObservable<>(stream, new FallbackResultMapper(8), null)
                .scheduleOn(deps.schedulers.getIoScheduler());

        // ErrorMapper is handed this factory instance.
        MappedStream chain2 = new MappedStream<>(chain, new ErrorMapper(this, 8));

        MappedStream chain3 = new MappedStream<>(chain2, new FallbackResultMapper(7));

        MappedStream result = new MappedStream<>(chain3, new ResultCollector(2));

        return result;
    }
}
