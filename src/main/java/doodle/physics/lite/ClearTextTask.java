package doodle.physics.lite;

class ClearTextTask implements Runnable
{
	final MenuScenes2 scenes;

	ClearTextTask(MenuScenes2 scenes) 
	{
		this.scenes = scenes;
	}

	@Override
	public void run() 
	{
    	// Sets started afterwards, so later runs do nothing until started is cleared again.
    	if(!scenes.started)
    	{
    		scenes.loadingText.setText("");
    		scenes.started = true;
    	}
	}
}
