/*
 * Runs download tasks on two fixed threads and keeps its own set of running tasks next to the
 * pool's queue, so both waiting and running downloads can be cancelled. beforeExecute starts a
 * task and marks it active. afterExecute finishes it, drops it, and tells the service once nothing
 * is queued or running. Every submitted Runnable must be a DownloadTask, because both hooks and
 * both cancel methods cast to it.
 */
package com.taldaro.downloader;

import java.util.Iterator;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class DownloadExecutor extends ThreadPoolExecutor
{
	private static final long KEEP_ALIVE_MS = 1000*60*120;
	private static final int CORE_POOL_SIZE = 2;
	private static final int MAX_POOL_SIZE = 2;

	private LinkedBlockingDeque<Runnable> activeTasks = new LinkedBlockingDeque<Runnable>();
	private DownloadService service;

	public DownloadExecutor(DownloadService service)
	{
		super(CORE_POOL_SIZE, MAX_POOL_SIZE, KEEP_ALIVE_MS, TimeUnit.MILLISECONDS, new LinkedBlockingDeque<Runnable>());
		this.service = service;
	}

	/**
	 * onCancel runs first, so a task already inside run sees the stopped status and leaves its
	 * loops. Removing it from the pool queue keeps a waiting task from ever starting.
	 */
	private void removeTask(DownloadTask task)
	{
		task.onCancel();
		getQueue().remove(task);
		activeTasks.remove(task);
	}

	/**
	 * The loops iterate this copy, so removeTask can change the live queues without disturbing the
	 * iteration.
	 */
	private LinkedBlockingDeque<Runnable> snapshotQueue()
	{
		LinkedBlockingDeque<Runnable> tasks = new LinkedBlockingDeque<Runnable>();
		tasks.addAll(getQueue());
		tasks.addAll(activeTasks);
		return tasks;
	}

	public void cancelById(int notificationId)
	{
		Iterator it = snapshotQueue().iterator();
		while(it != null && it.hasNext())
		{
			DownloadTask task = (DownloadTask) it.next();
			if(task.getNotificationId() == notificationId)
			{
				removeTask(task);
				break;
			}
		}
	}

	@Override
	protected void afterExecute(Runnable r, Throwable t)
	{
		super.afterExecute(r, t);
		((DownloadTask)r).onFinished();
		activeTasks.remove(r);

		if(service != null && activeTasks.size() == 0 && getQueue().size() == 0)
		{
			service.onAllTasksFinished();
		}
	}

	@Override
	protected void beforeExecute(Thread t, Runnable r)
	{
		super.beforeExecute(t, r);
		((DownloadTask)r).onStart();
		activeTasks.add(r);
	}

	public void cancelAll()
	{
		Iterator it = snapshotQueue().iterator();
		while(it != null && it.hasNext())
		{
			DownloadTask task = (DownloadTask) it.next();
			removeTask(task);
		}
	}
}
